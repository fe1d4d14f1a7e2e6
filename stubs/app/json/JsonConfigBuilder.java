// Stands in for moshi's Moshi.Builder: hands each registered adapter on to the real builder.
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

public final class JsonConfigBuilder {
    public final Moshi.Builder builder = new Moshi.Builder();

    public JsonConfigBuilder(int kind) {
    }

    public JsonConfigBuilder register(Type type, JsonAdapter adapter) {
        builder.add(type, adapter);
        return this;
    }
}
