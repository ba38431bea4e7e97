/*
 * Wraps every Gson adapter so that objects implementing GsonPostProcessable get gsonPostProcess()
 * called right after the delegate has filled them in, while writing passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class PostProcessingEnabler : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Asking for the delegate that skips this factory keeps it from wrapping its own adapter
        // and recursing.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            @Throws(IOException::class)
            override fun write(out: JsonWriter, value: T) {
                delegate.write(out, value)
            }

            @Throws(IOException::class)
            override fun read(`in`: JsonReader): T? {
                val obj = delegate.read(`in`)
                if (obj is GsonPostProcessable) {
                    (obj as GsonPostProcessable).gsonPostProcess()
                }
                // A null read is returned as is, with no post-processing.
                return obj
            }
        }
    }
}
