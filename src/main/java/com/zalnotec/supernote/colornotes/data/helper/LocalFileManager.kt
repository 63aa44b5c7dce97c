/*
 * Declares a class built from a Context that it does not keep as a property.
 */
package com.zalnotec.supernote.colornotes.data.helper

import android.content.Context

class LocalFileManager(context: Context)
