package calvatra;

/**
 * The answer to one ServiceRequest, as a ResponseWrapper carries it beside the raw body.
 */
public class ServiceResponse {
}
