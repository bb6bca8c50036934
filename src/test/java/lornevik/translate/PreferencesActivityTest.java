/*
 * Robolectric tests for the settings screen. Each test opens a fresh PreferencesActivity and may
 * tap an entry to open its dialog and pick or type a value. It then checks that the value shows as
 * the summary, is stored in the default shared preferences, and appears again on a newly opened
 * screen.
 */
package lornevik.translate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

	private PreferencesActivity open() {
		return Robolectric.buildActivity(PreferencesActivity.class).setup().get();
	}

	/** Taps the preference at this position on the screen and returns the dialog that it opens. */
	private AlertDialog tap(PreferencesActivity activity, int position) {
		// The position doubles as the row id; positions 0 to 2 are the three lists in the order
		// used below, and 3 is the Yandex key field.
		activity.getListView().performItemClick(null, position, position);
		// Idling runs the posted work that shows the dialog before the latest dialog is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void assertShownStoredAndReopened(PreferencesActivity activity, String key, String value) {
		// Idling first lets the summary update from the choice run before the checks read it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(value, activity.findPreference(key).getSummary());
		assertEquals(value, PreferenceManager.getDefaultSharedPreferences(activity).getString(key, null));
		// A second activity built by open() can only get this summary from storage, which proves
		// the value was kept.
		assertEquals(value, open().findPreference(key).getSummary());
	}

	@Test
	public void summariesShowStoredValuesAndHintsWhereNothingIsStored() {
		// Only the key is stored, so the three lists have no value and must fall back to their
		// hint strings.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putString("prefYandexKey", "abc").commit();
		PreferencesActivity activity = open();
		assertEquals("abc", activity.yandexKeyPref.getSummary());
		assertEquals(activity.getString(R.string.pref_select_online_services_summary), activity.onlineServicePref.getSummary());
		assertEquals(activity.getString(R.string.pref_select_language_code_summary), activity.googleLanguagesPref.getSummary());
		assertEquals(activity.getString(R.string.pref_select_language_code_summary), activity.yandexLanguagesPref.getSummary());
	}

	@Test
	public void choosingInEachListShowsStoresAndKeepsTheValue() {
		PreferencesActivity activity = open();
		ListPreference[] lists = {activity.onlineServicePref, activity.googleLanguagesPref, activity.yandexLanguagesPref};
		String[] chosen = {"Yandex", "zh-CN", "zh"};
		for (int i = 0; i < lists.length; i++) {
			// Clicking the last entry of each list gives the values in chosen, for example
			// "Yandex" for the service list.
			shadowOf(tap(activity, i)).clickOnItem(lists[i].getEntries().length - 1);
			assertShownStoredAndReopened(activity, lists[i].getKey(), chosen[i]);
		}
	}

	@Test
	public void enteringTheYandexKeyShowsStoresAndKeepsIt() {
		PreferencesActivity activity = open();
		AlertDialog dialog = tap(activity, 3);
		// The typed text is stored only once the positive button is clicked.
		activity.yandexKeyPref.getEditText().setText("trnsl.key");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertShownStoredAndReopened(activity, "prefYandexKey", "trnsl.key");
	}
}
