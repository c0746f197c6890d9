package parser;

/**
 * Expected an answer on this line
 */
public class AnswerExpectedException extends Exception
{
   private static final long serialVersionUID = -7600823961029418771L;

   /**
    * Constructs a new {@code AnswerExpectedException}
    * with {@code null} as its detail message.
    */
   public AnswerExpectedException()
   {
   }

   /**
    * Constructs a new {@code AnswerExpectedException}
    * with the specified detail message.
    *
    * @param message
    *    The detail message.  The detail message is saved for
    *    later retrieval by the {@link #getMessage()} method.
    */
   public AnswerExpectedException(String message)
   {
      super(message);
   }

   /**
    * Constructs a new {@code AnswerExpectedException} with the
    * specified cause and a detail message of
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
   public AnswerExpectedException(Throwable cause)
   {
      super(cause);
   }

   /**
    * Constructs a new {@code AnswerExpectedException} with the
    * specified detail message and cause.  Note that the detail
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
   public AnswerExpectedException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
