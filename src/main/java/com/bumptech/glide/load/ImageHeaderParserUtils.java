/*
 * Decides an image's orientation or type by offering it to each ImageHeaderParser in list order
 * and returning the first answer that is not the no-answer value, which is -1 for orientation and
 * ImageType.UNKNOWN for type. Each public method builds a small operation that feeds one parser
 * from a file descriptor, a stream or a buffer. Two shared loops run that operation over the list
 * and stop at the first definite result. Descriptor and stream sources are rewound after each
 * parser, so the next parser also starts at the first byte.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import descriptor.FileDescriptorRewinder;

import pool.BytePool;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import buffered.PooledBufferedInputStream;

public final class ImageHeaderParserUtils {
   /**
    * Each parser gets its own freshly buffered stream. rewind() is called before the stream is
    * built and again in finally, so a parser that reads part of the file, or throws, still leaves
    * the descriptor at the start for the next parser or the caller.
    */
   public static int getOrientationFromDescriptor(List<ImageHeaderParser> parsers, FileDescriptorRewinder parcelFileDescriptorRewinder, final BytePool arrayPool) throws IOException {
      return applyIntParsers(
         parsers,
         new ParserIntOperation() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
               InputStream is = null;

               int orientation;
               try {
                  FileDescriptor fileDescriptor = parcelFileDescriptorRewinder.rewind().getFileDescriptor();
                  is = new PooledBufferedInputStream(
                     SentryFileInputStream.Factory.create(new FileInputStream(fileDescriptor), fileDescriptor),
                     arrayPool
                  );
                  orientation = parser.getOrientation(is, arrayPool);
               } finally {
                  // A failure to close is swallowed so it cannot replace the parser's result. An
                  // exception thrown by the parser itself still propagates, and that ends the loop
                  // over the remaining parsers.
                  try {
                     if (is != null) {
                        is.close();
                     }
                  } catch (IOException ignored) {
                  }

                  parcelFileDescriptorRewinder.rewind();
               }

               return orientation;
            }
         }
      );
   }

   public static int getOrientationFromStream(List<ImageHeaderParser> parsers, InputStream is, final BytePool arrayPool) throws IOException {
      // A null stream gives -1, the same value as when no parser recognises the data.
      if (is == null) {
         return -1;
      } else {
         final InputStream markedStream;
         // A stream without mark support is wrapped in a PooledBufferedInputStream backed by
         // arrayPool, so mark and reset can be used between parsers.
         if (!is.markSupported()) {
            markedStream = new PooledBufferedInputStream(is, arrayPool);
         } else {
            markedStream = is;
         }

         // 5242880 is 5 × 1024 × 1024 bytes (5 MiB). Under the InputStream contract, the mark is
         // only guaranteed to survive while a parser reads no more than this before reset().
         markedStream.mark(5242880);
         return applyIntParsers(parsers, new ParserIntOperation() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
               int orientation;
               try {
                  orientation = parser.getOrientation(markedStream, arrayPool);
               } finally {
                  // The reset sits in finally, so the next parser or the caller sees the stream at
                  // the marked position even if this parser throws.
                  markedStream.reset();
               }

               return orientation;
            }
         });
      }
   }

   /**
    * Example: with parsers answering -1, 6 and 3, the loop stops at the second parser and returns
    * 6. An empty list returns -1 without running the operation.
    */
   private static int applyIntParsers(List<ImageHeaderParser> parsers, ImageHeaderParserUtils.ParserIntOperation operation) throws IOException {
      int i = 0;

      for(int size = parsers.size(); i < size; ++i) {
         int result = operation.parse(parsers.get(i));
         if (result != -1) {
            return result;
         }
      }

      return -1;
   }

   public static ImageType getTypeFromDescriptor(List<ImageHeaderParser> parsers, FileDescriptorRewinder parcelFileDescriptorRewinder, final BytePool arrayPool) throws IOException {
      return applyTypeParsers(parsers, new ParserTypeOperation() {
         @Override
         public ImageType parse(ImageHeaderParser parser) throws IOException {
            InputStream is = null;

            ImageType type;
            try {
               FileDescriptor fileDescriptor = parcelFileDescriptorRewinder.rewind().getFileDescriptor();
               is = new PooledBufferedInputStream(
                  SentryFileInputStream.Factory.create(new FileInputStream(fileDescriptor), fileDescriptor),
                  arrayPool
               );
               // getType receives only the stream; here the pool is used just for the buffering
               // wrapper.
               type = parser.getType(is);
            } finally {
               try {
                  if (is != null) {
                     is.close();
                  }
               } catch (IOException ignored) {
               }

               parcelFileDescriptorRewinder.rewind();
            }

            return type;
         }
      });
   }

   public static ImageType getTypeFromStream(List<ImageHeaderParser> parsers, InputStream is, final BytePool arrayPool) throws IOException {
      // A null stream gives UNKNOWN without consulting any parser.
      if (is == null) {
         return ImageType.UNKNOWN;
      } else {
         final InputStream markedStream;
         if (!is.markSupported()) {
            markedStream = new PooledBufferedInputStream(is, arrayPool);
         } else {
            markedStream = is;
         }

         markedStream.mark(5242880);
         return applyTypeParsers(parsers, new ParserTypeOperation() {
            @Override
            public ImageType parse(ImageHeaderParser parser) throws IOException {
               ImageType type;
               try {
                  type = parser.getType(markedStream);
               } finally {
                  markedStream.reset();
               }

               return type;
            }
         });
      }
   }

   public static ImageType getTypeFromBuffer(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
      // The same buffer object goes to every parser, and nothing here restores its position
      // between parsers.
      return buffer == null ? ImageType.UNKNOWN : applyTypeParsers(parsers, new ParserTypeOperation() {
         @Override
         public ImageType parse(ImageHeaderParser parser) throws IOException {
            return parser.getType(buffer);
         }
      });
   }

   private static ImageType applyTypeParsers(List<ImageHeaderParser> parsers, ImageHeaderParserUtils.ParserTypeOperation operation) throws IOException {
      int i = 0;

      for(int size = parsers.size(); i < size; ++i) {
         ImageType result = operation.parse(parsers.get(i));
         // UNKNOWN plays the role that -1 plays for orientation: any other type ends the search at
         // once.
         if (result != ImageType.UNKNOWN) {
            return result;
         }
      }

      return ImageType.UNKNOWN;
   }

   private interface ParserIntOperation {
      int parse(ImageHeaderParser parser) throws IOException;
   }

   private interface ParserTypeOperation {
      ImageType parse(ImageHeaderParser parser) throws IOException;
   }
}
