/*
 * Writes a ClientMetrics object by adding its value to the encoder context under the single
 * "clientMetrics" field descriptor.
 */
package metrics;

import java.io.IOException;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class ClientMetricsEncoder implements ObjectEncoder {
   public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
   public static final FieldDescriptor clientMetricsDescriptor = FieldDescriptor.of("clientMetrics");

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // Any value that is not a ClientMetrics throws ClassCastException here.
      ClientMetrics metrics = (ClientMetrics) value;
      ((ObjectEncoderContext) encoderContext).add(clientMetricsDescriptor, metrics.getValue());
   }
}
