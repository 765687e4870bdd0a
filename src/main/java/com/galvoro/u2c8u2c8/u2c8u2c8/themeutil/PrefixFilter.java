/*
 * Filters file names by a fixed prefix: accept ignores the directory and passes only names that
 * start with the stored prefix.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import java.io.File;
import java.io.FilenameFilter;

final class PrefixFilter implements FilenameFilter
{

    final String prefix;

    PrefixFilter(String prefix)
    {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name)
    {
        // Matching is case-sensitive, since it uses String.startsWith.
        return name.startsWith(prefix);
    }

}
