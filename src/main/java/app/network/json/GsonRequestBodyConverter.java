/*
 * Turns one value into a JSON request body. The adapter writes the value through a UTF-8 writer
 * into an in-memory buffer, and the buffer's bytes become a g0 tagged with JSON_MEDIA_TYPE, whose
 * charset matches the writer's encoding.
 */
package app.network.json;

import e.g.d.j_2;
import e.g.d.z;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import q.b0;
import q.g0;

import r.e_2;
import r.f;

import s.h;

public final class GsonRequestBodyConverter<T> implements h {    public static final b0 JSON_MEDIA_TYPE =
      b0.a("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final j_2 gson;
  public final z<T> adapter;

  public GsonRequestBodyConverter(j_2 gson, z<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object a(Object value) throws IOException {
    e_2 buffer = new e_2();
    Writer writer = new OutputStreamWriter(new f(buffer), UTF_8);
    e.g.d.e0.c jsonWriter = gson.d(writer);
    // The cast is unchecked, so nothing about the value's type is verified at this line.
    adapter.b(jsonWriter, (T) value);
    // Closed before buffer.g() is read, so the body is built only after writing has finished.
    jsonWriter.close();
    return new g0(buffer.g(), JSON_MEDIA_TYPE);
  }
}
