package parser;

/**
 * A bonus part was expected on the given line before this exception was thrown
 */
public class BonusPartExpectedException extends Exception 
{
   private static final long serialVersionUID = 8906309821603102947L;

   /**
    * Constructs a new {@code BonusPartExpectedException}
    * with {@code null} as its detail message.
    */
   public BonusPartExpectedException()
   {
   }

   /**
    * Constructs a new {@code BonusPartExpectedException}
    * with the specified detail message.
    *
    * @param message
    *    The detail message.  The detail message is saved for
    *    later retrieval by the {@link #getMessage()} method.
    */
   public BonusPartExpectedException(String message)
   {
      super(message);
   }

   /**
    * Constructs a new {@code BonusPartExpectedException}
    * with the specified cause and a detail message of
    * {@code (cause==null ? null : cause.toString())}
    * (which typically contains the class and detail message
    * of {@code cause}).
    *
    * @param cause
    *    The cause (which is saved for later retrieval by the
    *    {@link #getCause()} method).  (A {@code null} value
    *    is permitted, and indicates that the cause is nonexistent
    *    or unknown.)
    */
   public BonusPartExpectedException(Throwable cause)
   {
      super(cause);
   }

   /**
    * Constructs a new {@code BonusPartExpectedException}
    * with the specified detail message and cause.  Note that the detail
    * message associated with {@code cause} is <i>not</i>
    * automatically incorporated into this exception's detail
    * message.
    *
    * @param message
    *    The detail message (which is saved for later retrieval
    *    by the {@link #getMessage()} method).
    * @param cause
    *    The cause (which is saved for later retrieval by the
    *    {@link #getCause()} method).  (A {@code null} value
    *    is permitted, and indicates that the cause is nonexistent
    *    or unknown.)
    */
   public BonusPartExpectedException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
