/*
 * Holds two factory instances created once, when the class is initialized. One is built
 * reflectively through J's declared no-arg constructor, and the other is constructed directly from
 * K. The getters return the same instances on every call.
 */
package unnamed;

import java.lang.reflect.Constructor;

public abstract class SchemaRegistry {

    /**
     * Set during class initialization by loadGeneratedFactory, so it may be null, and callers of
     * getGeneratedFactory must allow for that.
     */
    public static final com.google.protobuf.I generatedFactory = loadGeneratedFactory();

    public static final com.google.protobuf.I liteFactory = new com.google.protobuf.K();

    public static com.google.protobuf.I getGeneratedFactory() {
        return generatedFactory;
    }

    public static com.google.protobuf.I getLiteFactory() {
        return liteFactory;
    }

    // Returns null when the generated factory cannot be instantiated.
    public static com.google.protobuf.I loadGeneratedFactory() {
        Class<?> clazz = com.google.protobuf.J.class;
        // Any exception, such as a missing constructor, refused access or a constructor that
        // throws, is swallowed here.
        try {
            @SuppressWarnings("unchecked") // Valid access of the type
                    Constructor<com.google.protobuf.I> constructor =
                    (Constructor<com.google.protobuf.I>) clazz.getDeclaredConstructor();
            return constructor.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

}
