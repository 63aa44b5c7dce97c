package app.json;

import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's Gson instances by name, made on first use. "simple" writes and reads plain data: it
 * leaves out fields that hold views, view holders, adapters or text watchers, so a list row (a
 * delegate with its model) can be copied through JSON without the screen it is shown on.
 */
public final class JsonUtils {

    public static final Lazy<Map<String, Gson>> gsonMap = LazyKt.lazy(JsonUtils::createGsons);

    private JsonUtils() {
    }

    private static Map<String, Gson> createGsons() {
        Map<String, Gson> gsons = new HashMap<>();
        gsons.put("simple", new GsonBuilder()
                .setExclusionStrategies(new UiFieldExclusion())
                .create());
        return Collections.unmodifiableMap(gsons);
    }

    /** JSON of value through the "simple" Gson. */
    public static String toJson(Object value) {
        return gsonMap.getValue().get("simple").toJson(value);
    }

    private static final class UiFieldExclusion implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return shouldSkipClass(field.getDeclaredClass());
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return View.class.isAssignableFrom(type)
                    || TextWatcher.class.isAssignableFrom(type)
                    || RecyclerView.ViewHolder.class.isAssignableFrom(type)
                    || RecyclerView.Adapter.class.isAssignableFrom(type);
        }
    }
}
