package parser;

/**
 * An exception to be thrown by the tokenizer.  This exception occurs when
 * the Tokenizer expected more tokens, but the Tokenizer has reached the
 * end of the input source.
 */
public class ExpectedMoreTokensException extends Exception 
{
   private static final long serialVersionUID = -2291776616441191277L;
   
   public static final String DURING_BONUSES = "Expected more tokens in bonus part.  Line: ";
   public static final String DURING_PACKET_INFO = "End of packet information not found. " +
         "Check if a header saying Tossups or Bonuses is missing from the packet.";

   /**
    * Constructs a new {@code ExpectedMoreTokensException}
    * with {@code null} as its detail message.
    */
   public ExpectedMoreTokensException()
   {
   }

   /**
    * Constructs a new {@code ExpectedMoreTokensException} with
    * the specified detail message.
    *
    * @param message
    *    The detail message.  The detail message is saved for
    *    later retrieval by the {@link #getMessage()} method.
    */
   public ExpectedMoreTokensException(String message)
   {
      super(message);
   }

   /**
    * Constructs a new {@code ExpectedMoreTokensException} with
    * the specified cause and a detail message of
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
   public ExpectedMoreTokensException(Throwable cause)
   {
      super(cause);
   }

   /**
    * Constructs a new {@code ExpectedMoreTokensException} with
    * the specified detail message and cause.  Note that the detail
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
   public ExpectedMoreTokensException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
