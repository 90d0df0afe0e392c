/*
 * Queries on a class declaration: modifier flags such as inline, data, sealed and companion, its
 * origin kind, collections of members, supertypes, constructors and sealed subclasses, plus the
 * companion object's name and outer class.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;

public interface ClassDescriptor extends DeclarationDescriptor, ClassifierRef, AnnotatedDescriptor {
   boolean isInline();

   boolean isExternal();

   boolean isCompanion();

   LightClassOriginKind getOriginKind();

   Collection getProperties();

   Collection getFunctions();

   Collection getAnnotations();

   Collection getClassifiers();

   Collection getSupertypes();

   Collection getConstructors();

   Collection getSealedSubclasses();

   FqName getCompanionObject();

   ClassDescriptor getOuterClass();

   boolean isData();

   boolean isSealed();

   boolean isAbstract();

}
