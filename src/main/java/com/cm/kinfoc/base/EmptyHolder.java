/*
 * Declares an empty package-private class with no members.
 */
package com.cm.kinfoc.base;

class EmptyHolder {
}
