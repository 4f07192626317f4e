package o9;

/**
 * Has no fields or methods; e_2 uses it only as its item type.
 */
public final class d_2<T> {

}
