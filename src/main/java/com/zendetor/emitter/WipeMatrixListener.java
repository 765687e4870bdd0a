package com.zendetor.emitter;

class WipeMatrixListener extends com.zendetor.engine.core.MatrixCallback {
    final SensorBinder owner;
    final int alpha;

    WipeMatrixListener(SensorBinder owner, int alpha) {
        this.owner = owner;
        this.alpha = alpha;
    }

    @Override
    public void onMatrixReady(float[] matrix) {
        // Null matrices are ignored. The int alpha is handed on to drawWithAlpha.
        if (matrix != null) {
            this.owner.sensorListener.drawWithAlpha(matrix, this.alpha);
        }
    }
}
