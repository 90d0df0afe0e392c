package unnamed

import com.vallenix.json.BasicType

/**
 * The JSON key of one enum constant and the JSON type it is written as.
 */
data class EnumKeyValue(val value: Any, val type: BasicType)
