/*
 * Stand-in for TensorFlow Lite's MetadataExtractor. The app builds one and discards it, and the
 * stand-in reads nothing from the model bytes.
 */
package org.tensorflow.lite.support.metadata;

import java.nio.ByteBuffer;

public class MetadataExtractor {
    public MetadataExtractor(ByteBuffer model) {
    }
}
