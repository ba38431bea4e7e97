package app.offline

import com.google.gson.reflect.TypeToken

// TypeToken to handle List<Int> serialization properly
class IntegerListTypeToken : TypeToken<List<Int>>()
