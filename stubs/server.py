"""Stand-in for the app's server: python3 stubs/server.py PORT MINIMUM USERS.json serves on localhost
the minimum version code and the bearer token's profile in USERS.json (else 401)."""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

port, minimum, users = int(sys.argv[1]), int(sys.argv[2]), json.load(open(sys.argv[3]))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        token = self.headers.get('Authorization', '').removeprefix('Bearer ')
        body = {'minimum': minimum} if self.path == '/version' else users.get(token)
        if body is None:
            return self.send_error(401)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(body).encode())


server = HTTPServer(('localhost', port), Handler)
print('listening', flush=True)
server.serve_forever()
