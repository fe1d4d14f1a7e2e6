// Stands in for moshi-adapters' Rfc3339DateJsonAdapter: hands on to it (nullable).
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.io.IOException;
import java.util.Date;

public final class DateAdapter extends JsonAdapter<Date> {
    private final JsonAdapter<Date> delegate = new Rfc3339DateJsonAdapter().nullSafe();

    public DateAdapter(int kind) {
    }

    @Override
    public Date fromJson(JsonReader reader) throws IOException {
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, Date value) throws IOException {
        delegate.toJson(writer, value);
    }
}
