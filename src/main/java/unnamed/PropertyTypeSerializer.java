package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.BeanProperty;

/**
 * Implementation of {@link TypeSerializerBase} which implements inclusion using a
 * named property.
 */
public class PropertyTypeSerializer extends TypeSerializerBase
{
    public final String propertyName;

    public PropertyTypeSerializer(TypeIdResolver idRes, BeanProperty property,
                                  String propName)
    {
        super(idRes, property);
        propertyName = propName;
    }

    @Override
    public String getPropertyName() { return propertyName; }

    @Override
    public JsonTypeInfo.As getTypeInclusion() { return JsonTypeInfo.As.PROPERTY; }

    @Override
    public PropertyTypeSerializer forProperty(BeanProperty prop)
    {
        // No changes if same property (also if none before or after)
        if (_property == prop) return this;
        // The identity check above does not use equals(). Any other property, even an equal one,
        // gets a new serializer that shares this resolver and property name. This instance is
        // never modified.
        return new PropertyTypeSerializer(_idResolver, prop, propertyName);
    }
}
