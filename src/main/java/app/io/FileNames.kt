package app.io

import java.io.File

/**
 * Part of the file name after the last `.`, or an empty string when the
 * name has no dot.
 */
fun File.fileExtension(): String = name.substringAfterLast('.', "")
