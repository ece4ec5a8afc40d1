/*
 * Builds the JSON converters for both directions of a call. a pairs the shared gson instance with
 * an adapter for the request value type, and b does the same for the response type.
 */
package app.network.json;

import e.g.d.j_2;
import e.g.d.z;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import q.i0;
import q.k0;

import s.b0;
import s.h;

public final class GsonConverterFactory extends h.a {
  public final j_2 gson;

  @Override public h<?, i0> a(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      b0 retrofit
  ) {
    // The type is wrapped in e.g.d.d0.a before being passed to gson.b, and a new converter is made
    // on each call.
    z adapter = gson.b(new e.g.d.d0.a(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }


  @Override public h<k0, ?> b(
      Type type,
      Annotation[] annotations,
      b0 retrofit
  ) {
    z adapter = gson.b(new e.g.d.d0.a(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }

  public GsonConverterFactory(j_2 gson) {
    this.gson = gson;
  }
}
