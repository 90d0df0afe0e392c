/*
 * Stream-copying helpers plus the platform's file and line separators. Both copy methods read in
 * 4096-byte chunks until end of stream and close neither stream. Any failure, checked or not, is
 * thrown on unchanged, without being wrapped.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class IoUtils {
  final public static char fileSeparator = File.separatorChar;

  final public static String lineSeparator;

  static {
    // The line separator is captured from what PrintWriter.println actually writes.
    StringWriter oneEol = new StringWriter(4);
    PrintWriter pw = new PrintWriter(oneEol);
    pw.println();
    lineSeparator = oneEol.toString();
  }

  public static int copyStreamAsInt(InputStream inputStream, OutputStream outputStream) {
    long returnValue = copyStream(inputStream, outputStream);
    // Counts above Integer.MAX_VALUE become -1, so a 3 GB copy still copies every byte but returns
    // -1.
    if (returnValue > 2147483647L) {
      returnValue = -1L;
    }

    return (int) returnValue;
  }

  public static long copyStream(InputStream inputStream, OutputStream outputStream) {
    try {
      byte[] buf = new byte[4096];
      long num = 0L;

      int numberOfBytesRead;
      // A read of 0 bytes just loops again; only -1 ends the copy.
      for (; -1 != (numberOfBytesRead = inputStream.read(buf)); num += (long) numberOfBytesRead) {
        outputStream.write(buf, 0, numberOfBytesRead);
      }

      return num;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
