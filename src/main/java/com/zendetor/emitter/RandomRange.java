/*
 * Holds a float range as an upper bound max and a width span, and draws uniform random values from
 * it.
 */
package com.zendetor.emitter;

/**
 * 表达一个随机范围
 */
class RandomRange {
    final ClothGrid owner;
    public float span; //范围
    public float max; //最大值，最小值为 max - span

    public RandomRange(ClothGrid owner) {
        this.owner = owner;
        this.span = 0.0F;
        this.max = 0.0F;
    }

    public RandomRange(ClothGrid owner, float start, float end) {
        this.owner = owner;
        this.span = 0.0F;
        this.max = 0.0F;
        setRange(start, end);
    }

    public float nextValue() {
        // Math.random is in [0,1), so results lie in (max - span, max]; setRange(2, 5) gives span
        // 3, max 5 and values above 2 up to 5.
        return this.max - (float) (Math.random() * this.span);
    }

    public void reset() {
        this.span = 0.0F;
        this.max = 0.0F;
    }

    /**
     * 设置范围
     */
    public void setRange(float start, float end) {
        this.span = Math.abs(start - end);
        this.max = Math.max(start, end);
    }

    /**
     * 是否设置了范围
     */
    public boolean isActive() {
        // A range set with start and end both 0 counts as inactive, the same as after reset.
        return (this.span != 0.0F) || (this.max != 0.0F);
    }
}
