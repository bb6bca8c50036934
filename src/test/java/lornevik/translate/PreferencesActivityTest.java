package lornevik.translate;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

	private PreferencesActivity open() {
		return Robolectric.buildActivity(PreferencesActivity.class).setup().get();
	}

	@Test
	public void summariesShowStoredValuesAndHintsWhereNothingIsStored() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putString("prefYandexKey", "abc123").commit();
		PreferencesActivity activity = open();
		assertEquals("abc123", activity.yandexKeyPref.getSummary());
		assertEquals(activity.getString(R.string.pref_select_online_services_summary), activity.onlineServicePref.getSummary());
		assertEquals(activity.getString(R.string.pref_select_language_code_summary), activity.googleLanguagesPref.getSummary());
		assertEquals(activity.getString(R.string.pref_select_language_code_summary), activity.yandexLanguagesPref.getSummary());
	}
}
