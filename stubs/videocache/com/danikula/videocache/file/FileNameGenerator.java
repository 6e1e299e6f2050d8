// Stand-in for danikula AndroidVideoCache's FileNameGenerator (the library is not served here): the cache file
// name for a video url.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
