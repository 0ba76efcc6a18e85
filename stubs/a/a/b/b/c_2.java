// Stand-in for Room's CursorUtil, lifecycle's ViewModelProviders and ResourcesCompat.getFont (one obfuscated name, a.a.b.b.c_2).
package a.a.b.b;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Cursor helpers for DAO row mapping, and the view models of fragments.
 */
public class c_2 {

    /** The index of the named column; throws IllegalArgumentException if it is missing. */
    public static int a(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    /** ResourcesCompat.getFont: the font resource's typeface. */
    public static Typeface a(Context context, int fontRes) {
        return context.getResources().getFont(fontRes);
    }

    private static final Map<Fragment, Provider> PROVIDERS = new WeakHashMap<>();

    /** ViewModelProviders.of(fragment): the fragment's own view models. */
    public static synchronized Provider a(Fragment fragment) {
        return PROVIDERS.computeIfAbsent(fragment, key -> new Provider(key.getActivity().getApplication()));
    }

    /** ViewModelProvider: one view model per class, made with its (Application) constructor. */
    public static final class Provider {
        private final Application application;
        private final Map<Class<?>, Object> models = new HashMap<>();

        Provider(Application application) {
            this.application = application;
        }

        /** get */
        public synchronized <T> T a(Class<T> modelClass) {
            Object model = models.get(modelClass);
            if (model == null) {
                try {
                    // Only an (Application) constructor is tried; the real factory makes a
                    // non-AndroidViewModel class through its no-argument constructor.
                    model = modelClass.getConstructor(Application.class).newInstance(application);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create " + modelClass, e);
                }
                models.put(modelClass, model);
            }
            return modelClass.cast(model);
        }
    }
}
