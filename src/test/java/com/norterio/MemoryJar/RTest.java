/*
 * Checks under Robolectric that the generated R constants, the manifest's app identity and the
 * splash-theme and dev-server resource values all agree with what the running application's
 * Resources resolve.
 */
package com.norterio.MemoryJar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyConstantResolvesToItsResource() throws Exception {
    // Each nested R class, such as string or style, must share its simple name with the resource
    // type of every int id it declares, so a misfiled constant fails here.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field f : type.getDeclaredFields()) {
        int id = f.getInt(null);
        assertEquals(f.getName(), type.getSimpleName(), res.getResourceTypeName(id));
        // R flattens dots in entry names to underscores, so Theme.App.SplashScreen only matches
        // its field Theme_App_SplashScreen after this replacement.
        assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void appIdentityComesFromTheManifest() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("MemoryJar", app.getPackageManager().getApplicationLabel(info).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void splashThemeAndDevServerSettings() {
    Resources.Theme theme = res.newTheme();
    // Passing true lets the splash style override attributes already present in the fresh theme.
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray a = theme.obtainStyledAttributes(
        new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
    // A missing attribute reads back as the default 0, which fails unless the expected colour is
    // also 0.
    assertEquals(res.getColor(R.color.splashscreen_background, null), a.getColor(0, 0));
    assertEquals(res.getColor(R.color.colorPrimary, null), a.getColor(1, 0));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }
}
