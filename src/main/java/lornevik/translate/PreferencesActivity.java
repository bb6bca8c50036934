package lornevik.translate;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Settings screen built from R.xml.preferences. Each of the four summaries mirrors the value
 * currently stored under its key.
 */
public class PreferencesActivity extends PreferenceActivity {

	// Declare an instance of SharedPreferences for the PreferenceManager to save all preferences to.  
	SharedPreferences sharedPreferences;
	
	// Declare the ListPreference for Online Services.
	ListPreference onlineServicePref;

	// Declare the ListPreference for Google Translate.
	ListPreference googleLanguagesPref;

	// Declare the ListPreference for Yandex Translate.
	ListPreference yandexLanguagesPref;

	// Declare the EditTextPreference for Yandex Key.
	EditTextPreference yandexKeyPref;
	
	/**
	 * addPreferencesFromResource and findPreference on PreferenceActivity are deprecated, which is
	 * why the warning is suppressed.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before addPreferencesFromResource so the activity is initialised before the
		// screen is inflated.
		super.onCreate(savedInstanceState);

		// Add the preferences screen.
		addPreferencesFromResource(R.xml.preferences);

		// Initialize an instance of the SharedPreferences
		// and assign the default shared preferences mentioned
		// to our sharedPreferences object.
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Assign the list preference for selection online services.
		onlineServicePref = (ListPreference) getPreferenceScreen().findPreference("prefOnlineService");

		// Assign the list preference for Google language codes.
		googleLanguagesPref = (ListPreference) getPreferenceScreen().findPreference("prefLanguagesCodesGoogle");

		// Assign the list preference for Yandex language codes.
		yandexLanguagesPref = (ListPreference) getPreferenceScreen().findPreference("prefLanguagesCodesYandex");

		// Assign the edit text preference for inputting a Yandex key.
		yandexKeyPref = (EditTextPreference) getPreferenceScreen().findPreference("prefYandexKey");
		
		// Use getString method to retrieve previously saved values in each preference settings.
		// getString method takes in 2 parameters - one is the key for the shared preferences,
		// the other is the default value returned if the preference does not exist yet.
		String onlineServicePreference = sharedPreferences.getString(
				"prefOnlineService", getResources().getString(R.string.pref_select_online_services_summary));
		// With no saved value, the default is the summary resource text, so an unset preference
		// shows a hint instead of a blank. The key's own text is shown once set.
		String yandexKeyPreference = sharedPreferences.getString(
				"prefYandexKey", getResources().getString(R.string.pref_yandex_key_summary));
		// The Google and Yandex language lists share one default summary string.
		String googleLanguagesPreference = sharedPreferences.getString(
				"prefLanguagesCodesGoogle", getResources().getString(R.string.pref_select_language_code_summary));
		String yandexLanguagesPreference = sharedPreferences.getString(
				"prefLanguagesCodesYandex", getResources().getString(R.string.pref_select_language_code_summary));
		
		// Set this value into each preference summary.
		// param is: setSummary(nullable CharSequence summary)
		onlineServicePref.setSummary(onlineServicePreference);
		// These preferences come from findPreference casts, so a key missing from the XML makes
		// these calls throw.
		yandexKeyPref.setSummary(yandexKeyPreference);

		googleLanguagesPref.setSummary(googleLanguagesPreference);
		yandexLanguagesPref.setSummary(yandexLanguagesPreference);

		// Setup a listener to respond on preference change event.	
		onlineServicePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// The change is stored only after this returns true, so the summary is taken from
				// newValue rather than re-read from sharedPreferences. For a ListPreference this
				// is the entry value, not the label shown in the list.
				onlineServicePref.setSummary(newValue.toString());
				
				// This method determines whether to change the preference value or not.
				return true;
			}
		});

		yandexKeyPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				yandexKeyPref.setSummary(newValue.toString());
				return true;
			}
		});

		googleLanguagesPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				googleLanguagesPref.setSummary(newValue.toString());
				return true;
			}
		});
		
		yandexLanguagesPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				yandexLanguagesPref.setSummary(newValue.toString());
				return true;
			}
		});
	}
}
