/*
 * Loads a drawable resource from a target context. It prefers AppCompatResources, applying an
 * optional theme through a ContextThemeWrapper, and otherwise falls back to the platform
 * Resources.getDrawable with the given theme or the context's own.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

public final class DrawableLoader {
   /**
    * Switched off for good once the AppCompat class is missing, so later calls go straight to the
    * platform path; volatile makes that change visible to other threads.
    */
   public static volatile boolean useAppCompatResources = true;

   public static Drawable loadDrawable(Context ourContext, Context targetContext, int id, Resources.Theme theme) {
      try {
         if (DrawableLoader.useAppCompatResources) {
            return androidx.appcompat.content.res.AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(targetContext, theme) : targetContext, id);
         }
      } catch (NoClassDefFoundError e) {
         // Clearing the flag means this failure is paid only once.
         DrawableLoader.useAppCompatResources = false;
      } catch (IllegalStateException e) {
         // Within the same package the exception is rethrown. For another package the drawable is
         // read through ContextCompat.
         if (ourContext.getPackageName().equals(targetContext.getPackageName())) {
            throw e;
         }
         return ContextCompat.getDrawable(targetContext, id);
      } catch (Resources.NotFoundException e) {
         // ignored, the platform loader below is used instead
      }
      // Reached when AppCompat is disabled, its class is missing, or it could not find the
      // resource.
      Resources.Theme resolvedTheme = theme == null ? targetContext.getTheme() : theme;
      Resources resources = targetContext.getResources();
      return resources.getDrawable(id, resolvedTheme);
   }
}
