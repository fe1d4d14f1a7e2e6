// Stands in for moshi's Moshi (built from a Moshi.Builder): holds the real Moshi. The Kotlin
// adapter factory goes last, in place of the adapters that code generation would give the DTOs.
package app.json;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class JsonMapper {
    public final Moshi moshi;

    public JsonMapper(JsonConfigBuilder builder) {
        this.moshi = builder.builder.add(new KotlinJsonAdapterFactory()).build();
    }
}
