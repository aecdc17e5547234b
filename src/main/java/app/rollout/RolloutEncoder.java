/*
 * Serializes a rollout assignment through the Firebase encoders API. The shared INSTANCE writes
 * five named fields of a RolloutParameter into the encoder context, one per FieldDescriptor.
 */
package app.rollout;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes a RolloutParameter's five fields under the keys parse() reads.
 */
public final class RolloutEncoder implements ObjectEncoder<RolloutParser> {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();
    /**
     * Each descriptor's name is the key its value is written under, so renaming one changes the
     * encoded output.
     */
    public static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor PARAMETER_KEY = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor PARAMETER_VALUE = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");
    public static final FieldDescriptor TEMPLATE_VERSION = FieldDescriptor.of("templateVersion");

    @Override
    public final void encode(RolloutParser value, ObjectEncoderContext context) throws IOException {
        // RolloutParameter is the only concrete RolloutParser.
        RolloutParameter parameter = (RolloutParameter) value;
        context.add(ROLLOUT_ID, parameter.rolloutId);
        context.add(PARAMETER_KEY, parameter.parameterKey);
        context.add(PARAMETER_VALUE, parameter.parameterValue);
        context.add(VARIANT_ID, parameter.variantId);
        // templateVersion is a long, so it goes through the long overload of add, not the object
        // one.
        context.add(TEMPLATE_VERSION, parameter.templateVersion);
    }
}
