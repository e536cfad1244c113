package com.synoza.Auth;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicStatusLine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login with an auth token; the game server is not here, so its client answers from the test. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest
{
  @Test
  public void loginGoesOverHttpsAndARedirectWithoutTheSessionCookieStillAnswers() throws Exception
  {
    HttpRequest request = new HttpRequest();
    Field field = HttpRequest.class.getDeclaredField("httpClient");
    field.setAccessible(true);
    DefaultHttpClient client = spy((DefaultHttpClient) field.get(request));
    List<String> schemes = new CopyOnWriteArrayList<String>();
    doAnswer(call -> {
      schemes.add(((HttpUriRequest) call.getArgument(0)).getURI().getScheme());
      CloseableHttpResponse response = mock(CloseableHttpResponse.class);
      when(response.getStatusLine()).thenReturn(new BasicStatusLine(HttpVersion.HTTP_1_1, HttpStatus.SC_MOVED_TEMPORARILY, "Found"));
      return response;
    }).when(client).execute(any(HttpUriRequest.class));
    field.set(request, client);

    BlockingQueue<String> results = new LinkedBlockingQueue<String>();
    request.StartRequest("token", results::add);
    assertEquals(HttpRequest.RESULT_UNKNOWN, results.poll(10, TimeUnit.SECONDS));
    assertEquals(List.of("https"), schemes);
  }
}
