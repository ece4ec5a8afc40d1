/*
 * Turns a k0 response body into a value of type T. It builds or reuses a character reader, decodes
 * one JSON value with the adapter, rejects any trailing content, and closes the body whatever the
 * outcome.
 */
package app.network.json;

import e.g.d.j_2;
import e.g.d.p_2;
import e.g.d.z;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

import o.y.e_2;

import q.b0;
import q.k0;

import s.h;

public final class GsonResponseBodyConverter<T> implements h {    public final j_2 gson;
  public final z<T> adapter;

  public GsonResponseBodyConverter(j_2 gson, z<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object a(Object value) throws IOException {    k0 body = (k0) value;
    j_2 gson = this.gson;
    // A reader stored on the body by an earlier call is reused. Otherwise one is built from the
    // source, using the charset named in the content type and falling back to o.y.a.a.
    Reader reader = body.o_3;
    if (reader == null) {
      r.h source = body.c();
      b0 contentType = body.b();
      Charset charset;
      if (contentType != null) {
        charset = o.y.a.a;
        // media type parameters are stored as name/value pairs
        String charsetName = null;
        String[] parameters = contentType.c;
        for (int i = 0; i < parameters.length; i += 2) {
          // The first pair whose name passes e_2.d against "charset" wins; for example, parameters
          // {"charset", "ISO-8859-1"} give charsetName "ISO-8859-1".
          if (e_2.d(parameters[i], "charset", true)) {
            charsetName = parameters[i + 1];
            break;
          }
        }
        if (charsetName != null) {
          // An unknown or malformed name makes Charset.forName throw a subtype of
          // IllegalArgumentException, which leaves the default charset in place.
          try {
            charset = Charset.forName(charsetName);
          } catch (IllegalArgumentException ignored) {
          }
        }
        if (charset == null) {
          charset = o.y.a.a;
        }
      } else {
        charset = o.y.a.a;
      }
      reader = new q.k0.a(source, charset);
      // Storing the reader on the body lets a later call reuse it instead of wrapping the source
      // again.
      body.o_3 = reader;
    }
    e.g.d.e0.a jsonReader = new e.g.d.e0.a(reader);
    jsonReader.p = gson.j;
    try {
      T result = adapter.a(jsonReader);
      // After the adapter returns, any token other than END_DOCUMENT makes this throw p_2 instead
      // of returning a partial result.
      if (jsonReader.X() != e.g.d.e0.b.END_DOCUMENT) {
        throw new p_2("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // Runs in the finally block, so the body is closed whether decoding succeeds or throws.
      body.close();
    }
  }
}
