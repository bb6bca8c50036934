package lornevik.translate;

import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the settings screen in Robolectric, its host here; key=value arguments are stored first. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	public static void main(String[] args) {
		// The screen runs in Robolectric's class loader, so the arguments travel as a system property.
		System.setProperty("launch.stored", String.join(" ", args));
		Result result = JUnitCore.runClasses(Launch.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		// Robolectric's main thread would keep the JVM alive.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@SuppressWarnings("deprecation")
	@Test
	public void show() {
		for (String pair : System.getProperty("launch.stored").split(" ")) {
			String[] keyValue = pair.split("=", 2);
			if (keyValue.length == 2) PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
					.edit().putString(keyValue[0], keyValue[1]).commit();
		}
		PreferenceScreen screen = Robolectric.buildActivity(PreferencesActivity.class).setup().get().getPreferenceScreen();
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			Preference preference = screen.getPreference(i);
			System.out.println(preference.getKey() + " | " + preference.getTitle() + " | " + preference.getSummary());
		}
	}
}
