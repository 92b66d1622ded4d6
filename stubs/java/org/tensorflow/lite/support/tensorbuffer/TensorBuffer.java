/*
 * Stand-in for TensorFlow Lite's TensorBuffer: a fixed-size, native-order direct buffer of a shape
 * and type, holding what is written or loaded into it.
 */
package org.tensorflow.lite.support.tensorbuffer;

import org.tensorflow.lite.DataType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TensorBuffer {
    private final int[] shape;
    private final DataType dataType;
    private final int flatSize;
    private ByteBuffer buffer;

    private TensorBuffer(int[] shape, DataType dataType) {
        this.shape = shape.clone();
        this.dataType = dataType;
        int size = 1;
        for (int dim : shape) {
            size *= dim;
        }
        this.flatSize = size;
        this.buffer = ByteBuffer.allocateDirect(size * dataType.byteSize()).order(ByteOrder.nativeOrder());
    }

    public static TensorBuffer createFixedSize(int[] shape, DataType dataType) {
        return new TensorBuffer(shape, dataType);
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    /** Takes the given buffer as this tensor's data (not copied); its size must fit the shape. */
    public void loadBuffer(ByteBuffer data) {
        if (data.limit() != flatSize * dataType.byteSize()) {
            throw new IllegalArgumentException("The size of byte buffer and the shape do not match.");
        }
        buffer = data;
        buffer.rewind();
    }

    public float[] getFloatArray() {
        float[] values = new float[flatSize];
        for (int i = 0; i < flatSize; i++) {
            values[i] = getFloatValue(i);
        }
        return values;
    }

    public float getFloatValue(int index) {
        switch (dataType) {
            case FLOAT32:
                return buffer.getFloat(index * 4);
            case INT32:
                return buffer.getInt(index * 4);
            default:
                return buffer.get(index) & 0xff;
        }
    }

    public int[] getShape() {
        return shape.clone();
    }

    public int getFlatSize() {
        return flatSize;
    }

    public DataType getDataType() {
        return dataType;
    }
}
