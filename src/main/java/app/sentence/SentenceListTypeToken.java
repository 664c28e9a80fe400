package app.sentence;

import java.util.List;

/**
 * Fixes List<? extends SentenceEntity> in this subclass's declared supertype, so the element type
 * is still available at runtime.
 */
public final class SentenceListTypeToken extends J2.a_2<List<? extends SentenceEntity>> {
}
