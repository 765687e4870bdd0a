package com.facebook.ads.galvoro.u2bcu2ce;

/** Base class for DB operations */
abstract class u2d1u2bc extends u2071uff9e {}
