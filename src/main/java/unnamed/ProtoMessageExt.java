/*
 * Declares no members; it only extends the protobuf type N.
 */
package unnamed;

public interface ProtoMessageExt extends com.google.protobuf.N {
}
