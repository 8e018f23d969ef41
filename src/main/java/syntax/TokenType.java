package syntax;

/**
 * Kind of a {@link Node}: node kinds, punctuation kinds and operators share this type, so they
 * can be compared with each other.
 */
public interface TokenType {
}
