/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.svg;

class EmptyStub
{
}
