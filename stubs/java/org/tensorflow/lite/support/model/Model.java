/*
 * Stand-in for TensorFlow Lite's support Model. The native interpreter can't run here, so run()
 * leaves the output buffers as they are (zero for fresh TensorBuffers). The model file is read
 * from the app's assets when it is there; when it is not, the model is empty and still runs.
 * With no interpreter to read tensor shapes, every output is taken as [1, 2]: one batch of two
 * class scores.
 */
package org.tensorflow.lite.support.model;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

public class Model {
    private final ByteBuffer data;
    private boolean closed;

    private Model(ByteBuffer data) {
        this.data = data;
    }

    public static Model createModel(Context context, String modelPath, Options options) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(modelPath)) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                bytes.write(chunk, 0, n);
            }
        } catch (FileNotFoundException e) {
            Log.w("Model", "No " + modelPath + " in assets: running an empty model");
        }
        ByteBuffer data = ByteBuffer.allocateDirect(bytes.size()).order(ByteOrder.nativeOrder());
        data.put(bytes.toByteArray()).rewind();
        return new Model(data);
    }

    public ByteBuffer getData() {
        return data;
    }

    public int[] getOutputTensorShape(int outputIndex) {
        return new int[]{1, 2};
    }

    public void run(Object[] inputs, Map<Integer, Object> outputs) {
        if (closed) {
            throw new IllegalStateException("The model is closed.");
        }
    }

    public void close() {
        closed = true;
    }

    public static class Options {
        private Options() {
        }

        public static class Builder {
            public Options build() {
                return new Options();
            }
        }
    }
}
