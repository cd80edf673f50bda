package reports;

import com.google.gson.Gson;

import codec.JsonCodec;

/** The JSON form of crash reports, as stored and sent. */
public final class ReportSerialization {
    public static final JsonCodec ENCODER = value -> new Gson().toJson(value);

    private ReportSerialization() {
    }
}
