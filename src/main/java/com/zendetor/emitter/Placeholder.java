/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zendetor.emitter;

class Placeholder
{
}
