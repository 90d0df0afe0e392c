package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;

/**
 * Two callbacks, each given the property's BeanPropertyWriter and an mb0.
 */
public interface PropertySerializerHook
{
    void serializeAsField(Object bean, final JsonGenerator gen, final mb0 prov, final BeanPropertyWriter writer);
    void depositSchemaProperty(BeanPropertyWriter writer, gT proplist, mb0 prov);
    
}
