package com.zendetor.emitter;

class WipeMatrixListener extends com.zendetor.engine.core.SensorCallback {
    final SensorBinder owner;
    final int alpha;

    WipeMatrixListener(SensorBinder owner, int alpha) {
        this.owner = owner;
        this.alpha = alpha;
    }

    @Override
    public void onRotate(float[] matrix) {
        // Null matrices are ignored. The int alpha is handed on to onSensorChanged.
        if (matrix != null) {
            this.owner.sensorListener.onSensorChanged(matrix, this.alpha);
        }
    }
}
