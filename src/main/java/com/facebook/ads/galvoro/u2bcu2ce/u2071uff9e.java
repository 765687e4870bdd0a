/*
 * Base for operations whose ʻˏ() returns a result and that may record one error for the runner to
 * read afterwards.
 */
package com.facebook.ads.galvoro.u2bcu2ce;

abstract class u2071uff9e {

    private ufe76u5d9 ˈˈ;

    /** @return the result of the operation */
    abstract Object ʻˏ();

    /** Sets an error during operation execution. */
    protected void ˈˈ(ufe76u5d9 error) {
        // A later call overwrites an earlier error.
        this.ˈˈ = error;
    }

    /** @return the error, if one occurred */
    public ufe76u5d9 ـᵢ() {
        return ˈˈ;
    }
}
