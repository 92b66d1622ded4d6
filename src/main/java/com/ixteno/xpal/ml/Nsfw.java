package com.ixteno.xpal.ml;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.metadata.MetadataExtractor;
import org.tensorflow.lite.support.model.Model;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public final class Nsfw {
    private final Model model;

    /**
     * Creates interpreter and loads associated files if needed.
     *
     * @throws IOException if an I/O error occurs when loading the tflite model.
     */
    private Nsfw(Context context, Model.Options options) throws IOException {
        // Loads "nsfw.tflite" through the support library. Throws IOException if the model cannot
        // be loaded.
        model = Model.createModel(context, "nsfw.tflite", options);
        // The extractor is built and then discarded, and nothing from it is kept.
        new MetadataExtractor(model.getData());
    }

    /**
     * Creates interpreter and loads associated files if needed, with default options.
     *
     * @throws IOException if an I/O error occurs when loading the tflite model.
     */
    public static Nsfw newInstance(Context context) throws IOException {
        return new Nsfw(context, new Model.Options.Builder().build());
    }

    /**
     * Creates interpreter and loads associated files if needed.
     *
     * @throws IOException if an I/O error occurs when loading the tflite model.
     */
    public static Nsfw newInstance(Context context, Model.Options options) throws IOException {
        return new Nsfw(context, options);
    }

    /** Runs model inference and returns the classification results. */
    public Outputs process(TensorBuffer inputFeature) {
        // Each call gets a fresh output buffer, so an earlier Outputs is not overwritten by a
        // later run.
        Outputs outputs = new Outputs(model);
        // Input feeds input index 0 and output index 0. The input buffer must match the model's
        // input tensor in size and type.
        model.run(new Object[] {inputFeature.getBuffer()}, outputs.getBuffer());
        return outputs;
    }

    /** Closes the model. */
    public void close() {
        // After this call, process must not be used on this instance.
        model.close();
    }

    public class Outputs {
        private TensorBuffer outputFeature;

        private Outputs(Model model) {
            // Sized from output tensor 0's shape and always FLOAT32, whatever type the model
            // declares.
            outputFeature =
                    TensorBuffer.createFixedSize(
                            model.getOutputTensorShape(0), DataType.FLOAT32);
        }

        public TensorBuffer getOutputFeature0AsTensorBuffer() {
            return outputFeature;
        }

        /**
         * Maps output index 0 to the backing buffer that model.run writes into.
         */
        private Map<Integer, Object> getBuffer() {
            Map<Integer, Object> outputs = new HashMap<>();
            outputs.put(0, outputFeature.getBuffer());
            return outputs;
        }
    }
}
