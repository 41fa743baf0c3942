package mimetypes;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Splits a MIME-style string into tokens. tokenType holds 0 for unknown, 1 for start, 2 for string
 * and 5 for end of input, or else the character code of '/', ';' or '=' itself. describeType turns
 * these into names.
 */
public class MimeLexer
{
  public String input;
  public int pos;
  public int length;
  public int tokenType;
  public String value;
  public boolean valueMode;
  public char terminator;

  public MimeLexer(String input)
  {
      this.input = input;
      pos = 0;
      length = input.length();
      tokenType = 1;
      value = "";
      valueMode = false;
      terminator = ';';
  }

  //
  // unescape a string.
  //   replace all occurance of \x -> x
  //
  public static String unescape(String input)
  {
    MethodTracer.i(71570);
    // A lone backslash at the very end is kept as is, so a\;b becomes a;b while ab\ stays ab\.
    int length = input.length();
    StringBuffer buf = new StringBuffer();
    buf.ensureCapacity(length);
    
    for (int i = 0; i < length; i++)
    {
      char c = input.charAt(i);
      if (c == '\\')
      {
        if (i < length-1)
        {
          // get the escaped character
          c = input.charAt(++i);
          buf.append(c);
        }
        else
        {
          buf.append(c);
        }
      }
      else
      {
        buf.append(c);
      }
    }

    String result = buf.toString();
    
    MethodTracer.o(71570);
    return result;
  }

  //
  // Control characters
  //
  public static boolean isControl(char c)
  {
    MethodTracer.i(71567);
    boolean result = Character.isISOControl(c);
    MethodTracer.o(71567);
    return result;
  }

  //
  // Special characters
  //
  public static boolean isTspecial(char c)
  {
    // '/' is listed here as well, so isToken rejects it and normal mode returns it as a token of
    // its own.
    switch(c)
    {
    case '(':
    case ')':
    case '"':
    case '<':
    case '>':
    case '@':
    case ',':
    case ';':
    case ':':
    case '\\':
    case '[':
    case ']':
    case '?':
    case '=':
    case '/':
      return true;
    }
    return false;
  }

  //
  // Is the character a valid token?
  //
  public static boolean isToken(char c)
  {
    MethodTracer.i(71569);
    boolean result = !isTspecial(c) && !isControl(c) && !isWhitespace(c);
    MethodTracer.o(71569);
    return result;
  }

  //
  // is the character a whitespace character
  //
  public static boolean isWhitespace(char c)
  {
    MethodTracer.i(71568);
    boolean is = Character.isWhitespace(c);
    MethodTracer.o(71568);
    return is;
  }

  public static String describeType(int type)
  {
    String ret = "really unknown";
    switch(type) {
    case 0:
      ret = "unknown";
      break;
    case 1:
      ret = "start";
      break;
    case 2:
      ret = "string";
      break;
    case 5:
      ret = "EOI";
      break;
    case '/':
      ret = "'/'";
      break;
    case ';':
      ret = "';'";
      break;
    case '=':
      ret = "'='";
      break;
    }
    return ret;
  }

  public String getValue()
  {
    return value;
  }

  // 
  // return the next token of the input string.
  //   use valueMode so that every token is treated as a string
  public int nextToken()
  {
    MethodTracer.i(71564);
    // End of input is checked both before and after whitespace is skipped. At end of input value
    // is null, so callers must check the type before they use getValue.
    if (pos >= length)
    {
      tokenType = 5;
      value = null;
      
      MethodTracer.o(71564);
      return tokenType;
    }

    //
    // chew away whitespace
    //
    while (pos < length && isWhitespace(input.charAt(pos)))
    {
      pos++;
    }

    if (pos >= length)
    {
      tokenType = 5;
      value = null;
      
      MethodTracer.o(71564);
      return tokenType;
    }

    //
    // pick up the current charater. Use the type of
    //   character as the next token
    //
    char lookahead = input.charAt(pos);

    // In value mode '/' is not a separator, so a value such as text/plain comes back as one string
    // token.
    if (valueMode)
    {
      if (lookahead == ';' || lookahead == '=')
      {
        tokenType = lookahead;
        value = new Character(lookahead).toString();
        pos++;
      }
      else
      {
        readQuoted();
      }
    }
    else
    {
      if (isToken(lookahead))
      {
        readToken();
      }
      else if (lookahead == '/' || lookahead == ';' || lookahead == '=')
      {
        tokenType = lookahead;
        value = new Character(lookahead).toString();
        pos++;
      }
      else
      {
        // don't know what to do with this
        tokenType = 0;
        // The character is still consumed, so repeated calls always move forward.
        value = new Character(lookahead).toString();
        pos++;
      }
    }

    MethodTracer.o(71564);
    return tokenType;
  }

  // 
  // get a string. String is terminated by the terminator character or end of string.
  // an escaped can be used any where. It is unescaped on the way in.
  //
  public final void readQuoted()
  {
    MethodTracer.i(71566);
    // The terminator is not consumed, and the next nextToken call returns it as a ';' token.
    // Quotes and trailing whitespace before the terminator stay in the value.
    int begin = pos;
    boolean done = false;
    while (pos < length && !done)
    {
      if (input.charAt(pos) == terminator)
      { // end of string
        done = true;
      }
      else if (input.charAt(pos) == '\\' && pos < length - 1)
      {
        pos += 2;
      }
      else
      {
        pos++;
      }
    }

    tokenType = 2;
    String tmp = input.substring(begin, pos);
    value = unescape(tmp);
    MethodTracer.o(71566);
  }

  public final void readToken()
  {
    MethodTracer.i(71565);
    int begin = pos;
    // This is called only when the current character is a token character, so the value is never
    // empty.
    while (pos < length && isToken(input.charAt(pos)))
    {
      pos++;
    }

    tokenType = 2;
    value = input.substring(begin, pos);
    MethodTracer.o(71565);
  }

  public void setValueMode(boolean mode)
  {
    valueMode = mode;
  }
}
