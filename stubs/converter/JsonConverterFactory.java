package converter;

import kotlinx.serialization.json.Json;

/** Stand-in for R8's name of the Retrofit kotlinx-serialization converter's Serializer.FromString: the Json format it uses. */
public final class JsonConverterFactory {
    public final Json format;

    public JsonConverterFactory(Json format) {
        this.format = format;
    }
}
