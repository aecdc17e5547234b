/*
 * Parses one rollout record from a JSON string into a RolloutParameter, and holds a JSON
 * DataEncoder for writing these records.
 */
package app.rollout;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RolloutParser {
    public static final DataEncoder registry;

    public static RolloutParameter parse(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        // Each getString and getLong throws JSONException when its key is missing, so all five
        // fields are required.
        String rolloutId = jsonObject.getString("rolloutId");
        String parameterKey = jsonObject.getString("parameterKey");
        String parameterValue = jsonObject.getString("parameterValue");
        String variantId = jsonObject.getString("variantId");
        long templateVersion = jsonObject.getLong("templateVersion");
        // Caps the value at 256 characters: a 300-character value keeps its first 256.
        if (parameterValue.length() > 256) {
            parameterValue = parameterValue.substring(0, 256);
        }
        return new RolloutParameter(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
    }

    static {
        // Runs once at class load, registering the same RolloutEncoder for both classes before
        // building the shared encoder.
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        RolloutEncoder encoder = RolloutEncoder.INSTANCE;
        builder.registerEncoder(RolloutParser.class, encoder);
        builder.registerEncoder(RolloutParameter.class, encoder);
        registry = builder.build();
    }
}
